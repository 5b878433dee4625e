/*
 * Dims the touched view to 60% opacity on press and restores full opacity on release or cancel.
 */
package com.android.view.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 按钮按下变半透明、抬起或取消时恢复；不消费事件，点击照常触发
 */
public class MyBtnTouchListener implements View.OnTouchListener {
    private static final float PRESSED_ALPHA = 0.6f;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
        }
        // Returning false leaves the event to the view, so its own click handling still runs.
        return false;
    }
}
