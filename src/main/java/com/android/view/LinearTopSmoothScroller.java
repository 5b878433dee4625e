/*
 * Smooth scroller that brings its target item to the start edge of a RecyclerView on both axes. It
 * can optionally run slower by raising the time spent per pixel.
 */
package com.android.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动到目标条目并使其顶端（水平时为左端）对齐列表起始处
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    /** 慢速时每英寸耗时（ms），默认速度为25 */
    private static final float SLOW_MILLIS_PER_INCH = 100f;
    private final boolean isSlow;

    /**
     * @param isSlow true 慢速滚动，false 默认速度
     */
    public LinearTopSmoothScroller(Context context, boolean isSlow) {
        super(context);
        this.isSlow = isSlow;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (isSlow) {
            // The result is milliseconds per pixel: at 480 dpi this gives 100 / 480 ≈ 0.21 ms per
            // pixel.
            return SLOW_MILLIS_PER_INCH / displayMetrics.densityDpi;
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }
}
