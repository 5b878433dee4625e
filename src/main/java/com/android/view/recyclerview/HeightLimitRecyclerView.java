/*
 * A RecyclerView whose height is capped at half the display height: onMeasure rewrites the height
 * spec before RecyclerView measures, so short content still wraps while taller content scrolls
 * inside the cap.
 */
package com.android.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度不超过屏幕高度一半的RecyclerView：内容少时包裹内容，多时固定为上限并滚动
 */
public class HeightLimitRecyclerView extends RecyclerView {
    private static final float MAX_SCREEN_RATIO = 0.5f;

    public HeightLimitRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_SCREEN_RATIO);
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // Unbounded specs and specs above the cap are replaced by the cap: an exact size stays
        // exact and any other mode becomes AT_MOST. Example: screen 2000 gives cap 1000; EXACTLY
        // 1400 becomes EXACTLY 1000, while AT_MOST 800 is left as it is.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
