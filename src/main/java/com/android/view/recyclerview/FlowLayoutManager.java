/*
 * A RecyclerView layout manager that places items left to right, wraps to a new row when the next
 * item would pass the right padding, and scrolls vertically by an offset it tracks itself.
 * onLayoutChildren adds and measures every item, stores each one's rect relative to the content
 * top in mItemRects along with the total content height, and then layoutItems draws the views
 * shifted up by mScrollOffset. Scrolling only moves the attached children and clamps the offset to
 * content height minus view height. scrollToPosition uses the rects from the previous layout pass
 * and requests a new layout.
 */
package com.android.view.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：条目从左到右排列，一行放不下时换行，可竖向滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /** true 时RecyclerView高度随全部内容（wrap_content且父布局允许时） */
    private final boolean isFullyLayout;
    /** 各条目相对内容顶部的位置（不含滚动偏移） */
    private final List<Rect> mItemRects = new ArrayList<>();
    /**
     * Pixels scrolled down from the content top, kept between 0 and content height minus view
     * height.
     */
    private int mScrollOffset;
    /**
     * Height of all rows plus top and bottom padding, as of the last layout.
     */
    private int mContentHeight;

    public FlowLayoutManager(Context context, boolean isFullyLayout) {
        this.isFullyLayout = isFullyLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // When true, RecyclerView measures by running onLayoutChildren, so its height can wrap the
        // whole content.
        return isFullyLayout;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is added again on each pass, so all attached views are scrapped and the rect
        // list is rebuilt first; nothing is recycled while scrolling, so all items stay attached.
        detachAndScrapAttachedViews(recycler);
        mItemRects.clear();
        int count = getItemCount();
        if (count == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row wraps only when the item overflows and the row already holds something, so an
            // item wider than the row takes a row of its own. Example: left 0, right 300, x 200
            // and w 150 move x to 0 and drop y by the row height.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            mItemRects.add(new Rect(x, y, x + w, y + h));
            x += w;
            // The row height is that of its tallest item, margins included.
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        // Keeps the earlier offset valid after the data changes; if the content now fits in the
        // view, the offset becomes 0.
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        layoutItems();
    }

    /** 按当前滚动偏移摆放全部条目 */
    private void layoutItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The rect index is the adapter position, and every position has a rect because all
            // items were added.
            Rect r = mItemRects.get(getPosition(child));
            layoutDecoratedWithMargins(child, r.left, r.top - mScrollOffset, r.right, r.bottom - mScrollOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        // Example: offset 100, max 250 and dy 200 give target 250 and consumed 150; returning less
        // than dy tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(mScrollOffset + dy, maxOffset));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        // Children already sit at their rect minus the old offset, so shifting them by the
        // consumed amount matches the new offset without a relayout.
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= mItemRects.size()) return;
        // Puts the item's row just below the top padding, clamped so the view can't scroll past
        // the end; positions beyond the last layout are ignored.
        mScrollOffset = Math.max(0, Math.min(mItemRects.get(position).top - getPaddingTop(), mContentHeight - getHeight()));
        requestLayout();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }
}
