/*
 * Keeps a vertical RecyclerView scrolling inside a scrollable parent. It asks the parent not to
 * intercept while the list can still move in the finger's direction, and hands interception back
 * to the parent when the gesture ends.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在可滚动父布局（如列表条目）中的RecyclerView：自身还能沿手指方向滚动时不让父布局拦截
 */
public class NestedScrollRecyclerView extends RecyclerView {
    private float lastY;

    public NestedScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // On touch-down the direction is not yet known, so interception is blocked if the
                // list can scroll either way.
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is taken from the previous event rather than the down point, so each
                // move decides again from its own direction.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // 手指下移(dy>0)看能否向上滚，反之看能否向下滚
                if (dy != 0) {
                    // A zero delta keeps the previous decision.
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy > 0 ? -1 : 1));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture is over, so interception goes back to the parent and the next
                // gesture starts undecided.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
