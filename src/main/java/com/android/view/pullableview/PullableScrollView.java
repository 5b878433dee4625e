/*
 * A ScrollView that tells PullToRefreshLayout whether it sits at the top (pull down allowed) or at
 * the bottom (pull up allowed), and on every scroll change feeds two optional, independent
 * listeners. The first gets a 0–255 alpha, then the direction with the current and maximum scroll.
 * The second gets a title flip when the scroll crosses range, an onSlide per change, and one
 * onStop after changes pause for STOP_DELAY ms. Either listener may stay null, and each is set
 * through its own setter.
 */
package com.android.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可放在 {@link PullToRefreshLayout} 中的ScrollView：到顶可下拉刷新、到底可上拉加载；
 * 滚动时按滚动距离回报标题栏透明度（0~255，滚过range为255）和滚动状态
 */
public class PullableScrollView extends ScrollView implements PullToRefreshLayout.Pullable {
    /**
     * Quiet time in ms after the last scroll change before onStop runs; every change reposts the
     * runnable, so onStop comes once, only after scrolling has paused this long.
     */
    private static final long STOP_DELAY = 100;

    /** 透明度从0变到255所用的滚动距离（px） */
    private int range;
    /**
     * Last value sent to onTitleChange, so the callback fires only when the scroll moves to the
     * other side of range, not on every change.
     */
    private boolean isTitleChanged;
    private OnTouchEventMoveListenre mMoveListener;
    private OnScrollSlideListener mScrollListener;
    private final Runnable mStopRunnable = () -> {
        if (mScrollListener != null) {
            mScrollListener.onStop();
        }
    };

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setOnTouchEventMoveListenre(OnTouchEventMoveListenre listener) {
        mMoveListener = listener;
    }

    public void setOnScrollListener(OnScrollSlideListener listener) {
        mScrollListener = listener;
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        // At the bottom once scrollY reaches child height minus view height; e.g. child 1500 and
        // view 600 give 900. With no child, pulling up is never allowed.
        return getChildCount() > 0 && getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mMoveListener != null) {
            // Example: range 300 and t 150 give 127; t past 300 clamps to 255; a range of 0 or
            // below always yields 255 and avoids dividing by zero.
            int alpha = range <= 0 ? 255 : Math.max(0, Math.min(255, t * 255 / range));
            mMoveListener.onSlide(alpha);
            // Furthest scrollY possible; 0 when the content is shorter than the view or there is
            // no child.
            int maxScroll = getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - getHeight()) : 0;
            if (t > oldt) {
                mMoveListener.onSlideUp(t, maxScroll);
            } else if (t < oldt) {
                mMoveListener.onSlideDwon(t, maxScroll);
            }
        }
        if (mScrollListener != null) {
            // With range 0 every t, including 0, counts as changed, so the first change reports
            // true.
            boolean changed = t >= range;
            if (changed != isTitleChanged) {
                isTitleChanged = changed;
                mScrollListener.onTitleChange(changed);
            }
            mScrollListener.onSlide();
            // Cancelling the pending stop before reposting debounces onStop.
            removeCallbacks(mStopRunnable);
            postDelayed(mStopRunnable, STOP_DELAY);
        }
    }

    public interface OnTouchEventMoveListenre {
        /**
         * @param alpha 按滚动距离算出的标题栏透明度，0~255
         */
        void onSlide(int alpha);

        /** 内容上移（向下滚动） */
        void onSlideUp(int scrollY, int maxScroll);

        /** 内容下移（向上滚动） */
        void onSlideDwon(int scrollY, int maxScroll);
    }

    public interface OnScrollSlideListener {
        /**
         * @param ischange true 已滚过range
         */
        void onTitleChange(boolean ischange);

        /** 正在滚动 */
        void onSlide();

        /** 滚动停止 */
        void onStop();
    }
}
