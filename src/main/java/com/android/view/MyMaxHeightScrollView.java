/*
 * ScrollView whose height can be capped. When a cap is set, the height spec is replaced by an
 * AT_MOST spec of that size before measuring. The view then wraps short content and stops at the
 * cap for taller content.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可限制最大高度的ScrollView：内容不超过最大高度时包裹内容，超过时固定为最大高度并滚动
 */
public class MyMaxHeightScrollView extends ScrollView {
    /** 最大高度（px），<=0 不限制 */
    private int maxHeight;

    public MyMaxHeightScrollView(Context context) {
        super(context);
    }

    public MyMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 设置最大高度（px） */
    public void setHeightMeasureSpec(int maxHeight) {
        // Takes a height in pixels, not a measure spec; a value <= 0 removes the cap.
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // This replaces whatever spec the parent gave, even an EXACTLY one. Example: with a
            // cap of 300, content 200 tall measures 200, and content 500 tall measures 300 and
            // scrolls.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
