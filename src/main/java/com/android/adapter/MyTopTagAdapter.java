/*
 * Shows the tag tabs at the top of the technician list as a horizontal row of plain TextViews,
 * with one tab marked as selected. Each tab is sized to a quarter of the screen width, less a 30dp
 * margin. onBindViewHolder styles a tab as selected or not by comparing its position with
 * currTagIndex. A tab's click handler reads its position from the view tag, moves the selection,
 * redraws only the old and new tabs, and then reports the new index to MyBtnClickListener.
 * Clicking the tab that is already selected does nothing.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.Tag;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.listener.MyBtnClickListener;

import java.util.ArrayList;

/**
 * 技师列表顶部标签列表适配器
 */
public class MyTopTagAdapter extends RecyclerView.Adapter<MyTopTagAdapter.ViewHolder> {

	private Context mContext;
	private ArrayList<Tag> topTagList;
	/**
	 * Position of the selected tab; the click handler treats -1 as no selection, so it has no old
	 * tab to redraw.
	 */
	private int currTagIndex;

	private MyBtnClickListener mListener;

	public MyTopTagAdapter(Context context, final ArrayList<Tag> topTagList, final int currTagIndex, final MyBtnClickListener listener) {
		mContext = context;
		this.topTagList = topTagList;
		this.currTagIndex = currTagIndex;
		this.mListener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view is built in code rather than inflated; its size and base style are set in the
		// ViewHolder constructor.
		return new ViewHolder(new TextView(parent.getContext()));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Tag item = topTagList.get(position);
		holder.tvTag.setText(item.getName());
		// Lets the click handler recover the position without depending on the holder.
		holder.tvTag.setTag(position);
		if(currTagIndex == position){
			holder.tvTag.getPaint().setFakeBoldText(true);
			holder.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);

			// The selected tab gets a bottom indicator image, drawn at its own size because
			// setCompoundDrawables needs bounds. It has 5dp top padding, while unselected tabs use
			// 8dp top and 11dp bottom, which keeps the text height close.
			Drawable selectTag = ContextCompat.getDrawable(mContext, R.mipmap.img_tech_list_top_tab_select);
			if(selectTag != null){
				selectTag.setBounds(0, 0, selectTag.getMinimumWidth(), selectTag.getMinimumHeight());
			}
			holder.tvTag.setCompoundDrawables(null, null, null, selectTag);
			holder.tvTag.setPadding(0, DisplayUtil.dip2px(mContext, 5), 0, 0);
		}else{
			holder.tvTag.getPaint().setFakeBoldText(false);
			holder.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

			holder.tvTag.setCompoundDrawables(null,null,null,null);
			holder.tvTag.setPadding(0, DisplayUtil.dip2px(mContext, 8), 0, DisplayUtil.dip2px(mContext, 11));
		}
	}

	@Override
	public int getItemCount() {
		return topTagList == null ? 0 : topTagList.size();
	}

	/**
	 * Not static, so the click handler can change the adapter's currTagIndex and call
	 * notifyItemChanged.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView tvTag;

		public ViewHolder(View view) {
			super(view);
			tvTag = (TextView) view;
			RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			params.topMargin = DisplayUtil.dip2px(view.getContext(), 2f);
			params.bottomMargin = DisplayUtil.dip2px(view.getContext(), 10f);
			// Fits four tabs across. For example, on a 1080px screen where 30dp is 90px, each tab
			// is (1080 - 90) / 4 = 247px wide.
			params.width = (Util.getScreenWidth(view.getContext()) - DisplayUtil.dip2px(view.getContext(), 30f)) / 4;
			tvTag.setLayoutParams(params);
			tvTag.setGravity(Gravity.CENTER);
			tvTag.setCompoundDrawablePadding(DisplayUtil.dip2px(view.getContext(), 2f));
			tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
			tvTag.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_2));
			tvTag.setOnClickListener(v->{
				int clickedIndex = (int)v.getTag();
				int oldSelectIndex = currTagIndex;
				// Changes only on a new tab. Both rows are rebound to move the bold text and
				// indicator, and the listener runs after the state is updated.
				if(clickedIndex != currTagIndex){
					currTagIndex = clickedIndex;

					if(oldSelectIndex != -1){
						notifyItemChanged(oldSelectIndex);
					}

					notifyItemChanged(clickedIndex);

					if(mListener != null){
						mListener.onClick(clickedIndex);
					}
				}
			});
		}
	}
}
