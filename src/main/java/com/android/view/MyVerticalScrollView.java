/*
 * A ScrollView that lets its single content child be dragged past the top or bottom and springs it
 * back on release. onFinishInflate takes the first child, and onLayout records its resting bounds
 * in originalRect. dispatchTouchEvent shifts the child with layout() by half the finger travel
 * whenever isCanPullDown or isCanPullUp allow, then animates it back on ACTION_UP. A
 * GestureDetector that reports vertical-dominant scrolls decides interception, and
 * setAllowMove(false) turns the drag effect off.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.android.control.tool.LogUtil;

public class MyVerticalScrollView extends ScrollView {
    private static final float MOVE_FACTOR = 0.5f;
    private static final int ANIM_TIME = 300;
    private View contentView;

    private float startY;
    private float startX;

    /**
     * The resting bounds of contentView, refreshed on each layout pass; every drag offset and the
     * snap-back are measured from them.
     */
    private Rect originalRect = new Rect();

    private boolean canPullDown = false;

    private boolean canPullUp = false;

    private boolean isMoved = false;

    private boolean isAllowMove = true;
    private GestureDetector mGestureDetector;

    public MyVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            // When the base class wants to intercept, the detector is asked; otherwise the
            // detector alone decides. Either way, the returned value comes from the detector.
            return super.onInterceptTouchEvent(e) && mGestureDetector.onTouchEvent(e) ? true : mGestureDetector
                    .onTouchEvent(e);
        } catch (Exception e1) {
            // An exception here is treated as an intercept.
            return true;
        }
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float y = Math.abs(distanceY);
            float x = Math.abs(distanceX);
            LogUtil.info(MyVerticalScrollView.class, y + "   ---  " + x);
            // True only when vertical movement since the last scroll callback exceeds horizontal
            // movement; ties count as horizontal.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only the first child is used. With no children, contentView stays null and all drag
        // handling is skipped.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (contentView == null) {
            return;
        }

        // Recorded after super.onLayout, so it holds the position the ScrollView itself assigned.
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (contentView == null || !isAllowMove) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Pull abilities are sampled at the start of the gesture and again after each
                // move.
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                startX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: a move of 0 in y and 12 in x compares 10 < 12 and counts as horizontal.
                // The 10 is added to the signed y delta before abs, so upward and downward drags
                // are weighed differently: -20 gives 10, but +20 gives 30.
                if (Math.abs(ev.getY() - startY + 10) < Math.abs(ev.getX() - startX)) {
                    // The event goes straight to the base class, and no offset is applied.
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                if (!canPullDown && !canPullUp) {
                    // Moving the start point keeps the offset measured from where pulling first
                    // became possible, not from the touch-down point.
                    startY = ev.getY();
                } else {
                    int deltaY = (int) (ev.getY() - startY);
                    if (canPullDown && deltaY > 0) {
                        // Example: a 100 px downward drag moves the child 50 px down from its
                        // resting top.
                        int offset = (int) (deltaY * MOVE_FACTOR);

                        contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right,
                                originalRect.bottom + offset);
                        isMoved = true;

                    } else if (canPullUp && deltaY < 0) {

                        int offset = (int) (deltaY * MOVE_FACTOR);
                        contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right,
                                originalRect.bottom + offset);
                        isMoved = true;

                    } else if (canPullUp && canPullDown) {

                        int offset = (int) (deltaY * MOVE_FACTOR);
                        contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right,
                                originalRect.bottom + offset);
                        isMoved = true;
                    }
                }

                // Shifting with layout() does not change scrollY, so these flags change only when
                // the base class scrolls the content.
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                break;

            case MotionEvent.ACTION_UP:
                if (isMoved) {
                    // Animates for 300 ms between the displaced top and the resting top. The
                    // layout is then set back at once, so the child ends at originalRect.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(),
                            originalRect.top);
                    animation.setDuration(ANIM_TIME);
                    contentView.startAnimation(animation);

                    contentView.layout(originalRect.left, originalRect.top, originalRect.right,
                            originalRect.bottom);

                    // Cleared so the next gesture starts fresh; ACTION_DOWN samples them again.
                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false;
                }
                break;

        }
        // Every path that reaches this point, including an offset move, still forwards the event,
        // so normal scrolling continues. Exceptions from the base class give false.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否滚动到顶部
     */
    private boolean isCanPullDown() {
        // True at the top, or when the content ends above the viewport's bottom. Example: content
        // of 500 in a 600 view at scrollY 0 makes both checks true.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 判断是否滚动到底部
     */
    private boolean isCanPullUp() {
        // Example: content of 1000 in a 600 view scrolled to 400 gives 1000 <= 1000, so the bottom
        // is reached.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    public boolean isAllowMove() {
        return isAllowMove;
    }

    public void setAllowMove(boolean allowMove) {
        this.isAllowMove = allowMove;
    }

}
