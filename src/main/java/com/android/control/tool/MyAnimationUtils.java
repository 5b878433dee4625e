/*
 * Starts one-off translate and fade animations on a view, ignoring null views.
 */
package com.android.control.tool;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 常用视图动画；视图的显示/隐藏由调用方设置
 */
public class MyAnimationUtils {
    private static final long TRANSLATE_DURATION = 300;

    private MyAnimationUtils() {
    }

    /** 平移动画，参数为相对视图自身位置的像素偏移 */
    public static void translateAnim(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
        if (view == null) return;
        // No fillAfter is set, so the view jumps back to its laid-out position when the 300 ms
        // animation ends. Only the drawing moves, not the view's bounds or touch area.
        TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        anim.setDuration(TRANSLATE_DURATION);
        view.startAnimation(anim);
    }

    /** 渐显 */
    public static void fadeInAnim(View view, long duration) {
        alphaAnim(view, 0f, 1f, duration);
    }

    /** 渐隐 */
    public static void fadeOutAnim(View view, long duration) {
        alphaAnim(view, 1f, 0f, duration);
    }

    /**
     * The alpha likewise returns to the view's own value afterwards, so after a fade-out the
     * caller must hide the view.
     */
    private static void alphaAnim(View view, float from, float to, long duration) {
        if (view == null) return;
        AlphaAnimation anim = new AlphaAnimation(from, to);
        anim.setDuration(duration);
        view.startAnimation(anim);
    }
}
