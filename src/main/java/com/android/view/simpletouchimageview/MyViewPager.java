/*
 * A ViewPager that catches IllegalArgumentException from its own touch handling and reports that
 * event as not intercepted or not consumed, so multi-touch on child views does not crash it. Page
 * swiping is otherwise unchanged, and ViewPager still checks each child's canScrollHorizontally
 * before paging.
 */
package com.android.view.simpletouchimageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 承载可缩放图片的ViewPager：图片放大后可横向拖动时不翻页（由 {@link MyPhotoView#canScrollHorizontally} 判断），
 * 并忽略双指缩放时ViewPager自身的触点越界异常
 */
public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the child.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointerIndex out of range
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failed event is reported as not consumed.
            return false;
        }
    }
}
