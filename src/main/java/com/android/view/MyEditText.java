/*
 * An EditText that, after the normal touch handling, asks its parent to stop intercepting touches
 * while its own text can scroll vertically, and releases the parent when it cannot or when the
 * finger lifts. This lets a multi-line field inside a scrolling container scroll its own content
 * first. canVerticalScroll makes that decision again for each event.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEditText extends EditText {
    private boolean mBottomFlag = false;
    private int mOffsetHeight;

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int layoutHeight = getLayout().getHeight();
        mOffsetHeight = (layoutHeight + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight());
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean bool = super.onTouchEvent(motionEvent);
        // The request is made again on every event, not only on ACTION_DOWN, so the parent's
        // permission follows the current scroll state.
        if (canVerticalScroll())
            getParent().requestDisallowInterceptTouchEvent(true);
        else
            getParent().requestDisallowInterceptTouchEvent(false);
        // Runs after the branch above, so lifting the finger always releases the parent, even when
        // the text is scrollable.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            getParent().requestDisallowInterceptTouchEvent(false);
        return bool;
    }

    public boolean performClick() {
        return super.performClick();
    }

    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
    }

    /**
     * 判断竖直方向是否可以滚动
     *
     * @return true：可以滚动
     */
    private boolean canVerticalScroll() {
        // 滚动的距离
        int scrollY = getScrollY();
        // 控件内容的总高度
        int scrollRange = getLayout().getHeight();
        // 控件实际显示的高度
        int scrollExtent = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // 控件内容总高度与实际显示高度差值
        int scrollDifference = scrollRange - scrollExtent;

        // A zero difference means the text exactly fills the box, so there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: 500 px of content in 300 px of space gives 200, and at scrollY 0 the check 0 <
        // 199 is true. When the content is shorter, say a difference of -100, both checks fail at
        // scrollY 0 and the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

}
