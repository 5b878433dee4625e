/*
 * A vertical layout that slides itself down with translationY so that only its first child stays
 * visible when closed. Every layout pass re-applies the open or closed offset. A tap on the handle
 * toggles the state. A handle drag follows the finger and, on release, snaps to whichever end is
 * closer. Each toggle or snap notifies the listener.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 底部抽屉：竖向排列，第一个子视图是始终露出的把手（标题栏），其余子视图是抽屉内容。
 * 收起时整体下移到只露出把手；点把手或 {@link #switchDrawer()} 切换，拖动把手可上下拉，松手后吸附到展开或收起
 */
public class BottomDrawerLayout extends LinearLayout {
    private static final long ANIM_DURATION = 250;

    /**
     * Starts false, so the first layout shows the drawer closed.
     */
    private boolean isOpen;
    private OnDrawerStatusChangedListener mListener;
    private final int mTouchSlop;
    private float mDownY;
    /**
     * Translation at touch-down; a drag adds the finger's movement to it.
     */
    private float mDownTranslation;
    /**
     * True during a handle drag. It also stops onLayout from resetting the position under the
     * finger.
     */
    private boolean isDragging;

    public BottomDrawerLayout(Context context) {
        this(context, null);
    }

    public BottomDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawerStatusChanged(OnDrawerStatusChangedListener listener) {
        mListener = listener;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /** 展开/收起切换 */
    public void switchDrawer() {
        setOpen(!isOpen);
    }

    private void setOpen(boolean open) {
        isOpen = open;
        // The listener is called even when the state does not change, such as a drag released
        // close to where it started.
        animate().translationY(open ? 0 : getClosedOffset()).setDuration(ANIM_DURATION).start();
        if (mListener != null) {
            mListener.onDrawerStatusChanged(open);
        }
    }

    /** 收起时的下移距离：整体高度减去把手高度 */
    private int getClosedOffset() {
        View handle = getChildCount() > 0 ? getChildAt(0) : null;
        // Height 600 with the handle's bottom at 80 gives an offset of 520. The offset is never
        // negative.
        return Math.max(0, getHeight() - (handle == null ? 0 : handle.getBottom()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!isDragging) {
            // Cancelling first lets the new offset stick after a size change. A layout during an
            // animation ends it at its final position.
            animate().cancel();
            setTranslationY(isOpen ? 0 : getClosedOffset());
        }
    }

    private boolean isOnHandle(MotionEvent ev) {
        // ev.getY is relative to this view, so the handle area moves with the drawer.
        return getChildCount() > 0 && ev.getY() <= getChildAt(0).getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used for drags because local Y shifts as the view itself
                // translates.
                mDownY = ev.getRawY();
                mDownTranslation = getTranslationY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 把手上的竖向拖动由抽屉处理，子视图的点击不受影响
                if (isOnHandle(ev) && Math.abs(ev.getRawY() - mDownY) > mTouchSlop) {
                    isDragging = true;
                    // Intercepting sends ACTION_CANCEL to the child and routes the rest of the
                    // gesture to onTouchEvent, which uses mDownY from this down.
                    return true;
                }
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches below the handle that no child consumed are not claimed, so they reach
                // views behind.
                if (!isOnHandle(ev)) {
                    return false;
                }
                mDownY = ev.getRawY();
                mDownTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                if (isDragging || Math.abs(dy) > mTouchSlop) {
                    isDragging = true;
                    animate().cancel();
                    // Clamped to [0, closed offset]. From 520, dragging up 300 px gives 220.
                    setTranslationY(Math.max(0, Math.min(getClosedOffset(), mDownTranslation + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    // Opens when released past the midpoint: 220 < 520/2 = 260, so the drawer
                    // opens.
                    setOpen(getTranslationY() < getClosedOffset() / 2f);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    switchDrawer();
                }
                return true;
        }
        return false;
    }

    public interface OnDrawerStatusChangedListener {
        /**
         * @param isOpen true 已展开
         */
        void onDrawerStatusChanged(boolean isOpen);
    }
}
