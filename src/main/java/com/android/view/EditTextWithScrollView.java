/*
 * Multi-line EditText that can sit inside a ScrollView. On every touch event it tells the outer
 * scroller, or its direct parent when none was set, not to intercept while its own text can
 * scroll. On up or cancel it releases that hold.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * 放在ScrollView中的多行输入框：文字超出可滚动时，触摸期间让外层ScrollView不拦截，输入框自身滚动
 */
@SuppressLint("AppCompatCustomView")
public class EditTextWithScrollView extends EditText {
    private ScrollView mScrollView;

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 外层滚动布局；未设置时使用直接父布局 */
    public void setScrollView(ScrollView scrollView) {
        mScrollView = scrollView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is checked on each event, so short text that cannot scroll leaves the outer view
        // free to scroll.
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        int action = event.getActionMasked();
        boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (mScrollView != null) {
            // Passing false on up or cancel lets the outer view intercept again on the next
            // gesture.
            mScrollView.requestDisallowInterceptTouchEvent(canScroll && !release);
        } else if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(canScroll && !release);
        }
        return super.onTouchEvent(event);
    }
}
