/*
 * ListView that paints an extra TextView over its top edge as a sticky section header. The header
 * is measured and laid out next to the list but never added as a child; dispatchDraw paints it
 * after the rows. configureHeaderView asks the adapter for the state at a position, then hides the
 * header, pins it at the top, or slides it up and fades it based on where the first visible row
 * ends. The adapter also fills in the header text. onLayout calls configureHeaderView with the
 * first visible position, and the adapter is expected to call it while scrolling.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 分组标题吸顶的ListView：顶部固定显示当前组的标题，下一组标题到达时把它推上去。
 * 标题的内容和状态由实现了 {@link PinnedHeaderAdapter} 的适配器提供，滚动时由适配器调用 {@link #configureHeaderView}
 */
public class CityPinnedHeaderListView extends ListView {
    /** 不显示标题 */
    public static final int PINNED_HEADER_GONE = 0;
    /** 显示标题 */
    public static final int PINNED_HEADER_VISIBLE = 1;
    /** 标题被下一组推上去 */
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    private PinnedHeaderAdapter mAdapter;
    private TextView mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;

    public CityPinnedHeaderListView(Context context) {
        super(context);
    }

    public CityPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CityPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param view 吸顶标题，布局根视图须为TextView
     */
    public void setPinnedHeaderView(View view) {
        // A view that is not a TextView throws ClassCastException here.
        mHeaderView = (TextView) view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement PinnedHeaderAdapter leaves mAdapter null, which turns
        // configureHeaderView into a no-op.
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs because it is not a real child.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * 按第一个可见条目更新吸顶标题
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        switch (mAdapter.getPinnedHeaderState(position)) {
            case PINNED_HEADER_GONE:
                mHeaderViewVisible = false;
                break;
            case PINNED_HEADER_VISIBLE:
                mAdapter.configurePinnedHeader(mHeaderView, position, 255);
                // The header is re-laid out only when it has moved, which avoids a layout pass on
                // every scroll frame.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case PINNED_HEADER_PUSHED_UP:
                // With no child the visibility flag keeps its previous value.
                View firstView = getChildAt(0);
                if (firstView != null) {
                    int bottom = firstView.getBottom();
                    // Example: header height 40 and first row bottom 25 give y = -15, so the
                    // header is drawn 15px above the top and alpha = 255 * 25 / 40 = 159.
                    int y = bottom < mHeaderViewHeight ? bottom - mHeaderViewHeight : 0;
                    // A zero header height would divide by zero, so full opacity is used instead.
                    int alpha = mHeaderViewHeight == 0 ? 255 : 255 * (mHeaderViewHeight + y) / mHeaderViewHeight;
                    mAdapter.configurePinnedHeader(mHeaderView, position, alpha);
                    if (mHeaderView.getTop() != y) {
                        mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                    }
                    mHeaderViewVisible = true;
                }
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // mHeaderViewVisible becomes true only after a non-null header has been configured, so
        // mHeaderView is non-null whenever this check passes.
        if (mHeaderViewVisible && mHeaderView.getVisibility() == VISIBLE) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    public interface PinnedHeaderAdapter {
        /**
         * @return {@link #PINNED_HEADER_GONE}、{@link #PINNED_HEADER_VISIBLE} 或 {@link #PINNED_HEADER_PUSHED_UP}
         */
        int getPinnedHeaderState(int position);

        /**
         * 设置吸顶标题的内容
         *
         * @param alpha 推上去时的透明度（0~255）
         */
        void configurePinnedHeader(TextView header, int position, int alpha);
    }
}
